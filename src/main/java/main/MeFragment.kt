package main

import base.BaseFragment
import com.honor.ctss.tjzj.R

class MeFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_me
}

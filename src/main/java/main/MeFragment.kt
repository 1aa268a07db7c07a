package main

import androidx.fragment.app.Fragment

class MeFragment : Fragment()

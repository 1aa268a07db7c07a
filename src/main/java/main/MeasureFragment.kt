package main

import androidx.fragment.app.Fragment

class MeasureFragment : Fragment()

package main

import androidx.fragment.app.Fragment

class HomeFragment : Fragment()

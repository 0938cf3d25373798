package com.lanlatro.epark.trinity.home.ui.fragment;

/**
 * This flavour's scanner (as ScanFragment scans).
 */
public class ScanFragmentSub extends ScanFragment {
}

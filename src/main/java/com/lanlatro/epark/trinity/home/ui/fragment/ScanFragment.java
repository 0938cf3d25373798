package com.lanlatro.epark.trinity.home.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.R;
import com.lanlatro.epark.parking.ui.activity.ScanParkDetailActivity;

/**
 * The scanner of the scan page: a berth's QR code leads to that berth, a charge pile's (when opened
 * from the charging entry) to the quick-charge page. The camera is a device this
 * build does not drive, so the code printed under the QR code is typed in and handled as scanned.
 */
public class ScanFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity().getIntent().getIntExtra("SCAN_FROM_TYPE", 1) == 3) {
            // Opened from the charging entry: the code is a charge pile's, taken by the quick-charge page.
            FrameLayout charge = new FrameLayout(getActivity());
            charge.setId(R.id.scan_charge);
            if (savedInstanceState == null) {
                getChildFragmentManager().beginTransaction().add(R.id.scan_charge, new FastChargeFragment()).commit();
            }
            return charge;
        }
        final View root = inflater.inflate(R.layout.fragment_scan, container, false);
        root.findViewById(R.id.scan_code_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = ((TextView) root.findViewById(R.id.scan_code)).getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(getActivity(), R.string.scan_code_hint, Toast.LENGTH_SHORT).show();
                } else {
                    ScanParkDetailActivity.to(getActivity(), code);
                }
            }
        });
        return root;
    }
}

package com.lanlatro.epark.trinity.home.ui.fragment;

import com.lanlatro.epark.R;

/**
 * Company certification: the business licence and the driving licence (image3 is not used).
 */
public class SubmitCompanyImageFragment extends SubmitPersonalImageFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_submit_company_image;
    }

    @Override
    protected String getCertifiedType() {
        return "2";
    }

    @Override
    protected int[] getSlots() {
        return new int[]{3, 4};
    }
}

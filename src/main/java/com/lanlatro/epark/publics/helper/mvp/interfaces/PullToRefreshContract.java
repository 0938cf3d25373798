/*
 * Groups the view side of the pull-to-refresh pattern: IViewSub adds to the shared IView the list
 * states the presenter can report, namely rows, no data, no more pages, failure, timeout and the
 * end of a refresh.
 */
package com.lanlatro.epark.publics.helper.mvp.interfaces;

import com.lanlatro.epark.publics.interfaces.IView;
import com.synedex.ecarnetwork.bean.ResBase;

import java.util.List;

public interface PullToRefreshContract {

    /**
     * What PullToRefreshPresenter asks of a list screen.
     */
    interface IViewSub extends IView {
        void setNoDataView(ResBase res, boolean isUserFailData);

        void refreshData(List listData);

        void setNoMoreData();

        void setDataFailView(ResBase res, boolean isUserFailData);

        void setTimeOut();

        void setCompleteRefresh();
    }
}

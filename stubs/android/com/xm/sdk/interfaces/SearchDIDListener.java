/* Stand-in for the door camera P2P SDK (not served by any registry); only what the app calls. */
package com.xm.sdk.interfaces;

import com.xm.sdk.bean.DevSearchInfo;

public interface SearchDIDListener {

    void onSearchNewDevice(DevSearchInfo info);

    void onSearchTimeOut();
}

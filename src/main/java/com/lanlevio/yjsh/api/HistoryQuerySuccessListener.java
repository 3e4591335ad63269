package com.lanlevio.yjsh.api;

import a.a.a.c;

import com.lanlevio.http.core.SuccessCallback;
import com.lanlevio.yjsh.model.resp.ShHistoryQueryRepData;

final class HistoryQuerySuccessListener implements SuccessCallback<ShHistoryQueryRepData> {

    @Override
    public void onSuccess(ShHistoryQueryRepData bxAdvinceRep) {
        // Passes the parsed response on unchanged.
        c.a().c(bxAdvinceRep);
    }
}

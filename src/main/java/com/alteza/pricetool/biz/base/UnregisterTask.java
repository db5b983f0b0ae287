/*
 * Runnable that, when run, removes the given fragment as a listener from the shared request
 * router.
 */
package com.alteza.pricetool.biz.base;

import com.alteza.common.module.net.request.RequestRouter;

class UnregisterTask implements Runnable {
    final BaseFragment listener;

    UnregisterTask(BaseFragment listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        RequestRouter.getInstance().removeListener(listener);
    }
}

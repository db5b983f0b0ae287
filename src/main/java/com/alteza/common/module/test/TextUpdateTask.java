/*
 * Main-thread runnable that copies the text last stored by FxService.flushReport into the floating
 * TextView.
 */
package com.alteza.common.module.test;

class TextUpdateTask implements Runnable {
    final FxService service;

    String text;

    TextUpdateTask(FxService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.floatTextView.setText(text);
    }
}

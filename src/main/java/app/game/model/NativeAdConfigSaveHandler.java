/*
 * Adapts the completion callback to AppDataModel: a string result is handed to
 * forwardNativeAdConfigSave, which merges it as JSON into the native ad offsets, and the other
 * callbacks do nothing.
 */
package app.game.model;

import bwdwz.fxu.kq.CompletionHandler;

public final class NativeAdConfigSaveHandler implements CompletionHandler<String> {
    final AppDataModel appDataModel;

    public NativeAdConfigSaveHandler(AppDataModel appDataModel) {
        this.appDataModel = appDataModel;
    }

    @Override
    public void complete() {
    }

    @Override
    public void setProgressData(String progressData) {
    }

    @Override
    public void complete(String observable) {
        AppDataModel.forwardNativeAdConfigSave(this.appDataModel, observable);
    }
}

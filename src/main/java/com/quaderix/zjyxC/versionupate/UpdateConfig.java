/*
 * Holds one shared set of update-check settings: the check URL, the parser that turns the response
 * into an Update, the strategy that picks which notifiers appear, and the two notifiers. The
 * public setters return the same instance, so they can be chained. The getters are
 * package-private, so only classes in this package read the settings back. Nothing is validated,
 * and each getter returns null until its setter has run.
 */
package com.quaderix.zjyxC.versionupate;

import com.quaderix.zjyxC.versionupate.base.CheckNotifier;
import com.quaderix.zjyxC.versionupate.base.DownloadNotifier;
import com.quaderix.zjyxC.versionupate.base.UpdateParser;
import com.quaderix.zjyxC.versionupate.base.UpdateStrategy;

/**
 * App-wide settings of the update check, filled once by VersionUtils.initUpdateVersion.
 */
public class UpdateConfig {
    /**
     * Created eagerly as the single instance, so every getConfig call returns this same object and
     * settings written once are seen by every reader.
     */
    private static final UpdateConfig CONFIG = new UpdateConfig();
    private String url;
    private UpdateParser updateParser;
    private UpdateStrategy updateStrategy;
    private CheckNotifier checkNotifier;
    private DownloadNotifier downloadNotifier;

    public static UpdateConfig getConfig() {
        return CONFIG;
    }

    public UpdateConfig setUrl(String url) {
        this.url = url;
        return this;
    }

    public UpdateConfig setUpdateParser(UpdateParser updateParser) {
        this.updateParser = updateParser;
        return this;
    }

    public UpdateConfig setUpdateStrategy(UpdateStrategy updateStrategy) {
        this.updateStrategy = updateStrategy;
        return this;
    }

    public UpdateConfig setCheckNotifier(CheckNotifier checkNotifier) {
        this.checkNotifier = checkNotifier;
        return this;
    }

    public UpdateConfig setDownloadNotifier(DownloadNotifier downloadNotifier) {
        this.downloadNotifier = downloadNotifier;
        return this;
    }

    String getUrl() {
        return url;
    }

    UpdateParser getUpdateParser() {
        return updateParser;
    }

    UpdateStrategy getUpdateStrategy() {
        return updateStrategy;
    }

    CheckNotifier getCheckNotifier() {
        return checkNotifier;
    }

    DownloadNotifier getDownloadNotifier() {
        return downloadNotifier;
    }
}

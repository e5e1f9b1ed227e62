/*
 * Read-only list of versions from a reply, where each element exposes only a download URL. Both
 * types are Serializable, so the whole list can be serialized.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * App versions reply.
 */
public class CheckVersionBean implements Serializable {
    /**
     * Null if the reply had no list. Nothing here sorts it or picks an element.
     */
    private List<VersionListBean> versionList;

    public List<VersionListBean> getVersionList() {
        return versionList;
    }

    public static class VersionListBean implements Serializable {
        private String downloadUrl;

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}

/*
 * Holds a response's status, message and a public list of Version entries.
 */
package com.quaderix.zjyxC.versionupate;

import java.util.List;

public class VersionApi {

    private int status;
    private String message;
    public List<Version> data;

}

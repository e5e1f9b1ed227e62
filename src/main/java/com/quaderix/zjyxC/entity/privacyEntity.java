/*
 * Response wrapper holding a status code, a message and a nested data object with a content
 * string.
 */
package com.quaderix.zjyxC.entity;

public class privacyEntity {
    public int status;
    public String message;
    public Data data;

    public class Data {
        public String getContent() {
            return content;
        }

        public String content;
    }
}

package com.quaderix.zjyxC.versionupate.base;

import com.quaderix.zjyxC.versionupate.model.Update;

/**
 * Turns the check response into an Update, or null when the server offers none.
 */
public interface UpdateParser {
    Update parse(String json) throws Exception;
}

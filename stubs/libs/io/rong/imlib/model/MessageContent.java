// Stand-in for RongCloud IM: small working replacement, written from this app's calls; it connects to nothing.
package io.rong.imlib.model;

public abstract class MessageContent {
}

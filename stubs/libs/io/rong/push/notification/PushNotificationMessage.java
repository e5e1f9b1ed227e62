// Stand-in for RongCloud IM: small working replacement, written from this app's calls; it connects to nothing.
package io.rong.push.notification;

public class PushNotificationMessage {
}

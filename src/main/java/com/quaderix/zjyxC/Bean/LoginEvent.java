package com.quaderix.zjyxC.Bean;

/**
 * EventBus event posted after a successful login.
 */
public class LoginEvent {
}

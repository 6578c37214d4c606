/*
 * Carries one login flag, which defaults to true when omitted.
 */
package com.nordalin.lekan.event

class LoginEvent(val isLogin: Boolean = true)

/*
 * Wraps one UserBean in an immutable event object that holds no logic.
 */
package com.nordalin.lekan.event

import com.nordalin.lekan.bean.UserBean

class FirstLoginEvent(val bean: UserBean)

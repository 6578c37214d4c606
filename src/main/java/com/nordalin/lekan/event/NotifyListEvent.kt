/*
 * Event with no data, so its class alone is the message.
 */
package com.nordalin.lekan.event

class NotifyListEvent()

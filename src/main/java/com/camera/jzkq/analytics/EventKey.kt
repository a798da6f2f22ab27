/*
 * Declares EventKey as a singleton object with no members.
 */
package com.camera.jzkq.analytics

object EventKey

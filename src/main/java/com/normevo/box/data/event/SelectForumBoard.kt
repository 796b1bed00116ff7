/*
 * A marker class with no fields or behaviour of its own.
 */
package com.normevo.box.data.event

class SelectForumBoard

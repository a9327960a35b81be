package app.base

/**
 * The platform's text input service that a PlatformTextInputSession is created with.
 */
interface PlatformTextInputService

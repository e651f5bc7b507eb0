package app.service.base

/**
 * A service kept by ServiceManager, keyed by its class.
 */
interface Service<T>

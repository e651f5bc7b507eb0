package app.service.config

/**
 * The settings ServiceManager holds for its services.
 */
class Config

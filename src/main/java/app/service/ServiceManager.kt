/*
 * Keeps one process-wide registry, created lazily on the first read of instance, that maps a
 * service class to whatever value was stored for it. It also holds a config that callers may set
 * or leave null.
 */
package app.service

import app.service.base.Service
import app.service.config.Config

/**
 * 服务管理器
 */
class ServiceManager {
    companion object {
        /**
         * 实例
         */
        @JvmStatic
        val instance by lazy {
            ServiceManager()
        }
    }
    
    /**
     * 服务map
     */
    private val serviceMap: MutableMap<Class<out Service<*>>, Any?> = mutableMapOf()
    
    var config: Config? = null
    
    /**
     * 清除服务
     */
    fun clearServices() {
        serviceMap.clear()
    }
    
    fun hasService(zClass: Class<out Service<*>>): Boolean {
        return serviceMap.containsKey(zClass)
    }
    
    /**
     * Returns null both for a missing key and for a key stored with a null value, so use
     * hasService to tell the two apart.
     */
    operator fun <T> get(zClass: Class<out Service<*>>): T? {
        return serviceMap.get(zClass) as T?
    }
    
    fun removeService(zClass: Class<out Service<*>>) {
        serviceMap.remove(zClass)
    }
    
    fun putService(zClass: Class<out Service<*>>, result: Any?) {
        serviceMap.put(zClass, result)
    }
}

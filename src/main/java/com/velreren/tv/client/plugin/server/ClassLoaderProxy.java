package com.velreren.tv.client.plugin.server;

/**
 * The host's class loader with a plug-in's behind it: a class the host lacks comes from the
 * plug-in.
 */
class ClassLoaderProxy extends ClassLoader {
    private final ClassLoader mPluginLoader;

    ClassLoaderProxy(ClassLoader hostLoader, ClassLoader pluginLoader) {
        super(hostLoader);
        mPluginLoader = pluginLoader;
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        return mPluginLoader.loadClass(name);
    }
}

/*
 * Builds a JDK dynamic proxy for the given interface, and every call on it is handled by an
 * InServiceCaller made for that interface.
 */
package kr.co.quadafen.mywork.common;

import java.lang.reflect.Proxy;

public class InServiceCallUtil{
    public static Object call(final Class<?> targetServiceClass, final int serviceType) throws Exception{
        return Proxy.newProxyInstance(new Object(){}.getClass().getClassLoader(),
                                       new Class[]{targetServiceClass},
                                       new InServiceCaller(targetServiceClass));
    }
}

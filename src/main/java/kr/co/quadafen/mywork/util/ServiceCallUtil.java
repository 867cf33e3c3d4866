package kr.co.quadafen.mywork.util;

import java.lang.reflect.Proxy;

import kr.co.quadafen.mywork.common.ServiceCaller;

public class ServiceCallUtil {
    /**
     * @param serviceType 1 XServiceBase, 2 local EJB, 3 remote EJB (statics.ServiceType)
     * @return a proxy of targetServiceClass whose calls ServiceCaller forwards
     */
    public static Object call(final Class<?> targetServiceClass, final int serviceType) throws Exception {
        // Uses the interface's own class loader; targetServiceClass must be an interface or
        // newProxyInstance throws.
        return Proxy.newProxyInstance(targetServiceClass.getClassLoader(),
                                      new Class[]{targetServiceClass},
                                      new ServiceCaller(targetServiceClass, serviceType));
    }
}

/*
 * Forwards each call made on a proxy to an implementation object that is found by a naming rule.
 * The constructor loads the class named after the interface's canonical name with "Base" appended,
 * and creates it through its no-argument constructor. On each call the handler fetches the
 * SqlMapClient from SqlMapConfig and passes it to the target's setSqlMap method if the target
 * declares a field named sqlMap. It then asks the client for its current connection and invokes
 * the requested method on the target.
 */
package kr.co.quadafen.mywork.common;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kr.co.quadafen.mywork.sqlMap.SqlMapConfig;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InServiceCaller
  implements InvocationHandler
{
  private Log log = LogFactory.getLog(getClass());

  Object target = null;

  public InServiceCaller(Class<?> targetServiceClass)
    throws Exception
  {
    try
    {
      // For example, kr.co.quadafen.mywork.extAttr.ExtAttrService resolves to
      // kr.co.quadafen.mywork.extAttr.ExtAttrServiceBase, which must exist and have an accessible
      // no-argument constructor.
      String implClassName = targetServiceClass.getCanonicalName() + "Base";
      Class<?> cls = Class.forName(implClassName);
      this.target = cls.newInstance();
    } catch (Exception e) {
      e.printStackTrace();
      throw e;
    }
  }

  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
  {
    SqlMapClient sqlMap = SqlMapConfig.getSqlMapInstance();
    Field[] fields = this.target.getClass().getDeclaredFields();

    Method[] methods = this.target.getClass().getDeclaredMethods();
    for (int i = 0; i < fields.length; i++) {
      String fieldName = fields[i].getName();

      // Only fields declared by the target's own class are checked, not inherited ones, and every
      // declared method named setSqlMap is given the client.
      if (fieldName.equals("sqlMap")) {
        String methodName = "setSqlMap";
        for (int j = 0; j < methods.length; j++) {
          if (methods[j].getName().equals(methodName)) {
            try {
              methods[j].invoke(this.target, new Object[] { sqlMap });
            }
            catch (InvocationTargetException e) {
              // An exception thrown by the setter itself is only printed and the call goes on,
              // while other reflection failures are rethrown.
              e.printStackTrace();
            } catch (Exception e) {
              e.printStackTrace();
              throw e;
            }
          }
        }
      }
    }

    sqlMap.getCurrentConnection();

    try
    {
      // The target is called with the original arguments; exceptions the target throws arrive
      // wrapped in InvocationTargetException, so the cause is rethrown; any other failure as it is.
      return method.invoke(this.target, args);
    } catch (Exception e) {
      throw e instanceof InvocationTargetException ? e.getCause() : e;
    }
  }
}

/*
 * Builds a fixed set of JNDI settings for simple bind to a local LDAP server, opens an
 * InitialDirContext and runs one subtree search whose base and filter are formed from a hard-coded
 * user id and search prefix. It then walks the nested enumerations of results, attributes and
 * values, printing one line per value.
 */
package kr.co.quadafen.mywork.ldap.dao;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * Runs one LDAP subtree search under a single user's addressbook entry and prints the dn and every
 * attribute value of each hit.
 */
public class ldap_search {

	
    /**
     * Any failure prints a trace and reaches the caller as an IOException with the failure as its
     * cause; the directory connection is closed in every case.
     */
    public void doSearch() throws IOException {
        // 변해야 하는 부분(login id)
        String userid = "jdoe";
        
        //variable
        String search_string = "L";
        
        // fixed
        String INITCTX = "com.sun.jndi.ldap.LdapCtxFactory";
        String HOST = "ldap://localhost:389";
        String AUTH = "simple";
        String MGR_DN = "dc=directory,dc=example";
        String MGR_PW = "CHANGE_ME";
        // With userid "jdoe" the base becomes "uid=jdoe,ou=addressbook", so only entries at or
        // below that user's addressbook node are searched.
        String SEARCHBASE = "uid="+userid+",ou=addressbook";
        // With search_string "L" this yields "(|(cn=L*)(sn=L*)(givenname=L*))", matching entries
        // whose cn, sn or givenname begins with L.
        String FILTER = "(|(cn="+search_string+"*)(sn="+search_string+"*)(givenname="+search_string+"*))";
        
        // The raw Hashtable carries the provider settings that InitialDirContext reads when it
        // connects and binds.
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, INITCTX);
        env.put(Context.SECURITY_AUTHENTICATION, AUTH);
        env.put(Context.SECURITY_PRINCIPAL, MGR_DN);
        env.put(Context.SECURITY_CREDENTIALS, MGR_PW);
        env.put(Context.PROVIDER_URL, HOST);

        InitialDirContext ctx = null;
        try {
            ctx = new InitialDirContext(env);
            SearchControls constraints = new SearchControls();
            // Subtree scope makes the search reach entries at any depth under the base, not only
            // its direct children.
            constraints.setSearchScope(SearchControls.SUBTREE_SCOPE);
            
            NamingEnumeration results = ctx.search(SEARCHBASE,FILTER, constraints);
            
            while (results != null && results.hasMore()) {
            	SearchResult sr = (SearchResult)results.next();
            	
            	// The result name is relative to the search base, so the base is appended to print
            	// a full dn.
            	String dn = sr.getName()+","+SEARCHBASE;
            	System.out.println("dn: " + dn);
            	
            	Attributes attrs = sr.getAttributes();
            	
            	NamingEnumeration ne = attrs.getAll();
            	
            	// Each attribute may be multi-valued, so every value is printed on its own "name:
            	// value" line.
            	while (ne.hasMoreElements()) {
                    Attribute attr = (Attribute) ne.next();
                    String name = attr.getID();
                    
                    Enumeration vals = attr.getAll();
                    while(vals.hasMoreElements()) {
                    	System.out.println(name + ": " + vals.nextElement());
                    }
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            throw new IOException(exc);
        } finally {
            if (ctx != null) {
                try {
                    // A failure while closing is ignored, so it cannot replace an exception
                    // already thrown from the try block.
                    ctx.close();
                } catch (NamingException e) {
                }
            }
        }
    }
}

/*
 * Starts an in-memory LDAP directory on port 389, seeds it with an address book of four people,
 * and runs ldap_search.doSearch() while System.out is redirected into a buffer. It then checks the
 * printed "dn:" and attribute lines against the DNs the server actually sent back. An interceptor
 * records those DNs, so the test sees what the search matched, not only what was printed. After
 * the server shuts down, a second doSearch() must fail with IOException.
 */
package kr.co.quadafen.mywork.ldap.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSearchEntry;
import com.unboundid.ldap.listener.interceptor.InMemoryOperationInterceptor;

/**
 * ldap_search.doSearch() against an in-memory directory on ldap://localhost:389, and without one.
 */
public class LdapSearchTest {

	@Test
	public void searchPrintsTheEntriesStartingWithLAndReturns() throws Exception {
		final Set<String> found = new HashSet<String>();
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("ou=addressbook");
		config.addAdditionalBindCredentials("dc=directory,dc=example", "CHANGE_ME");
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", 389));
		// processSearchEntry runs on the server for each entry it returns and adds that entry's DN
		// to found; the set is final so the anonymous class can reach it.
		config.addInMemoryOperationInterceptor(new InMemoryOperationInterceptor() {
			public void processSearchEntry(InMemoryInterceptedSearchEntry entry) {
				found.add(entry.getSearchEntry().getDN());
			}
		});
		InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
		server.add("dn: ou=addressbook", "objectClass: organizationalUnit", "ou: addressbook");
		server.add("dn: uid=jdoe,ou=addressbook", "objectClass: inetOrgPerson", "uid: jdoe", "cn: John Doe", "sn: Doe");
		server.add("dn: cn=Lee Jihoon,uid=jdoe,ou=addressbook", "objectClass: inetOrgPerson", "cn: Lee Jihoon", "sn: Lee");
		// Dr. Lim is expected among the matches although its cn begins with D; only its sn, Lim,
		// starts with L, as Lee's does, while Park and jdoe (sn Doe) must not match.
		server.add("dn: cn=Dr. Lim,uid=jdoe,ou=addressbook", "objectClass: inetOrgPerson", "cn: Dr. Lim", "sn: Lim",
				"mail: lim@example.com");
		server.add("dn: cn=Park Sora,uid=jdoe,ou=addressbook", "objectClass: inetOrgPerson", "cn: Park Sora", "sn: Park",
				"givenName: Sora");
		server.startListening();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush and an explicit UTF-8 charset mean the buffer holds all output and can be
		// decoded with the same charset afterwards.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			new ldap_search().doSearch();
		} finally {
			System.setOut(out);
			server.shutDown(true);
		}
		String text = printed.toString("UTF-8");
		assertTrue(text.contains("dn: cn=Lee Jihoon,uid=jdoe,ou=addressbook\n"));
		assertTrue(text.contains("dn: cn=Dr. Lim,uid=jdoe,ou=addressbook\n"));
		assertTrue(text.contains("sn: Lee\n") && text.contains("cn: Dr. Lim\n") && text.contains("mail: lim@example.com\n"));
		// Park must appear nowhere, neither in a DN nor in an attribute value.
		assertFalse(text.contains("Park"));
		assertEquals(new HashSet<String>(Arrays.asList("cn=Lee Jihoon,uid=jdoe,ou=addressbook",
				"cn=Dr. Lim,uid=jdoe,ou=addressbook")), found);
		try {
			new ldap_search().doSearch(); // the directory is gone: the caller gets the failure
			fail();
		} catch (IOException e) {
		}
	}
}

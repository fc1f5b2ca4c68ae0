/*
 * Stand-in for the mail providers' hosts, for tests and the start command: GreenMail (a real IMAP
 * and SMTP server, served by Maven Central) on 127.0.0.1 with the mailboxes it holds, and a small
 * DNS server that answers the MX lookups of the app (dnsjava, pointed here by the dns.server
 * property) for the domains of those mailboxes with this machine's name.
 */
package stubserver;

import com.icegreen.greenmail.imap.ImapHostManager;
import com.icegreen.greenmail.store.MailFolder;
import com.icegreen.greenmail.store.StoredMessage;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.xbill.DNS.DClass;
import org.xbill.DNS.Flags;
import org.xbill.DNS.MXRecord;
import org.xbill.DNS.Message;
import org.xbill.DNS.Name;
import org.xbill.DNS.Rcode;
import org.xbill.DNS.Record;
import org.xbill.DNS.Section;
import org.xbill.DNS.Type;

import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class MailServer {
    /** Where the MX records point: this machine (the test JVM's hosts file maps the name). */
    static final String MX_HOST = "localhost.";
    /** The folders a mail provider creates with each mailbox, besides INBOX. */
    static final String[] FOLDERS = {"Drafts", "Sent", "Trash", "Junk"};

    public final GreenMail greenMail = new GreenMail(new ServerSetup[]{
            new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_IMAPS),
            new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP)});
    private final Set<String> domains = ConcurrentHashMap.newKeySet();
    private DatagramSocket dns;

    public MailServer start() throws IOException {
        // Robolectric puts Conscrypt first among the JVM's security providers once a sandbox has
        // run; GreenMail's SSL host needs the JDK's own, which allows its anonymous cipher.
        java.security.Provider[] providers = java.security.Security.getProviders();
        int conscrypt = java.util.Arrays.asList(providers).indexOf(java.security.Security.getProvider("Conscrypt"));
        if (conscrypt >= 0) java.security.Security.removeProvider("Conscrypt");
        try {
            greenMail.start();
        } finally {
            if (conscrypt >= 0) java.security.Security.insertProviderAt(providers[conscrypt], conscrypt + 1);
        }
        dns = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this::answerDns, "dns-stand-in");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    /**
     * Points the app's mail settings and dnsjava here, and has this machine trust the mail
     * server's certificate, as a device would once its CA is installed.
     */
    public void configureApp() {
        System.setProperty("dns.server", "127.0.0.1:" + dns.getLocalPort());
        System.setProperty("easy.mail.imapPort", String.valueOf(greenMail.getImaps().getPort()));
        System.setProperty("easy.mail.smtpPort", String.valueOf(greenMail.getSmtp().getPort()));
        System.setProperty("easy.mail.qqImapHost", "localhost");
        System.setProperty("easy.mail.qqSmtpHost", "localhost");
        try (InputStream in = GreenMail.class.getClassLoader().getResourceAsStream("greenmail.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "changeit".toCharArray());
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(keys);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, trust.getTrustManagers(), null);
            SSLContext.setDefault(context);
        } catch (Exception e) {
            throw new IllegalStateException("the mail server's certificate", e);
        }
    }

    /** A mailbox (login = address) with its provider's folders; its domain gets an MX record. */
    public GreenMailUser addMailbox(String address, String password) throws Exception {
        GreenMailUser user = greenMail.setUser(address, address, password);
        domains.add(address.substring(address.indexOf('@') + 1).toLowerCase());
        for (String folder : FOLDERS) imap().createMailbox(user, folder);
        return user;
    }

    /** The messages in one folder of a mailbox. */
    public List<StoredMessage> messages(String address, String folder) {
        GreenMailUser user = greenMail.getUserManager().getUserByEmail(address);
        return imap().getFolder(user, folder).getMessages();
    }

    /** Bytes the mailbox's messages take, over all its folders. */
    public long usedBytes(String address) throws Exception {
        GreenMailUser user = greenMail.getUserManager().getUserByEmail(address);
        long used = 0;
        if (user == null) return used;
        List<String> names = new ArrayList<>(List.of(FOLDERS));
        names.add("INBOX");
        for (String name : names) {
            MailFolder folder = imap().getFolder(user, name);
            if (folder == null) continue;
            for (StoredMessage message : folder.getMessages()) used += message.getMimeMessage().getSize();
        }
        return used;
    }

    private ImapHostManager imap() {
        return greenMail.getManagers().getImapHostManager();
    }

    /** Answers MX queries for the mailboxes' domains with this machine; other names don't exist. */
    private void answerDns() {
        byte[] buffer = new byte[512];
        while (!dns.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                dns.receive(packet);
                Message query = new Message(java.util.Arrays.copyOf(packet.getData(), packet.getLength()));
                Record question = query.getQuestion();
                Message answer = new Message(query.getHeader().getID());
                answer.getHeader().setFlag(Flags.QR);
                answer.getHeader().setFlag(Flags.AA);
                if (query.getHeader().getFlag(Flags.RD)) answer.getHeader().setFlag(Flags.RD);
                answer.getHeader().setFlag(Flags.RA);
                answer.addRecord(question, Section.QUESTION);
                String domain = question.getName().toString(true).toLowerCase();
                // Unlike a real resolver, which would look up any other name, this answers
                // NXDOMAIN for every name outside the mailboxes' domains, though it still sets the
                // RA flag. A mailbox domain queried for any type but MX gets an empty answer.
                if (!domains.contains(domain)) {
                    answer.getHeader().setRcode(Rcode.NXDOMAIN);
                } else if (question.getType() == Type.MX) {
                    answer.addRecord(new MXRecord(question.getName(), DClass.IN, 60, 10, Name.fromString(MX_HOST)), Section.ANSWER);
                }
                byte[] wire = answer.toWire();
                dns.send(new DatagramPacket(wire, wire.length, packet.getSocketAddress()));
            } catch (Exception e) {
                if (!dns.isClosed()) e.printStackTrace();
            }
        }
    }
}

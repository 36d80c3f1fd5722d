/*
 * Stand-in for the K-Sup host: the mail of the site. There is no mail server: each message is written into the
 * outbox folder of the settings (mail.outbox), as a folder holding message.txt and its attached files.
 */
package com.jsbsoft.jtf.email;

import com.kportal.core.config.PropertyHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class JSBMailbox {

    public JSBMailbox(final boolean html) {
    }

    public void sendSystemMsgWithAttachedFiles(final String to, final String subject, final String body, final String[] files) throws Exception {
        final File message = new File(PropertyHelper.getCoreProperty("mail.outbox"), "message_" + System.nanoTime());
        message.mkdirs();
        Files.write(new File(message, "message.txt").toPath(), ("To: " + to + "\nSubject: " + subject + "\n\n" + body + "\n").getBytes(StandardCharsets.UTF_8));
        for (String fichier : files) {
            final File source = new File(fichier);
            Files.copy(source.toPath(), new File(message, source.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}

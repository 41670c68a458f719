/*
 * Supplies a bootstrap hook whose onBootstrap override runs no code.
 */
package org.talmetor.chatmaster;

import org.talmetor.api.TalmetorBootstrapper;

public class ChatMasterBootstrapper extends TalmetorBootstrapper {

    @Override
    public void onBootstrap() {
    }
}

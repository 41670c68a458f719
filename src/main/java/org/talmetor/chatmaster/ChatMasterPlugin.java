package org.talmetor.chatmaster;

import org.bukkit.configuration.file.YamlConfiguration;
import org.talmetor.api.TalmetorPlugin;

public class ChatMasterPlugin extends TalmetorPlugin {

    private static YamlConfiguration messagesConfiguration;

    @Override
    public void onStart() {
        // Copies the default messages file to the data folder and loads it.
        saveResource("messages.yml", false);
        messagesConfiguration = getConfiguration("messages.yml");
    }

    /**
     * Returns null until onStart has run, and every message lookup in this plugin goes through
     * here.
     */
    public static YamlConfiguration getMessagesConfiguration() {
        return messagesConfiguration;
    }
}

/*
 * A BungeeCord plugin that, once enabled, registers a proxy command "bpl". When run, the command
 * checks the sender's permission and logs the outcome, then replies with a header followed by one
 * line per loaded proxy plugin giving its name and version.
 */
package com.example.galaxybungeeplugin;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.plugin.Command;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginDescription;

public class GalaxyBungeePlugin extends Plugin {

    @Override
    public void onEnable() {
        // Registration runs once, when the proxy enables this plugin, and passes this plugin as
        // the command's owner.
        getProxy().getPluginManager().registerCommand(this, new BungeePluginListCommand());
    }

    /**
     * Non-static inner class, so execute can call the enclosing plugin's getLogger.
     */
    private class BungeePluginListCommand extends Command {

        public BungeePluginListCommand() {
            // No permission is passed to the superclass constructor, so the check inside execute
            // is the only gate.
            super("bpl");
        }

        @Override
        public void execute(CommandSender sender, String[] args) {
            // Отладочное сообщение
            getLogger().info("Checking permission for " + sender.getName());
            // Проверяем наличие права galaxybungeeplugin.command.bpl у отправителя команды
            if (!sender.hasPermission("galaxybungeeplugin.command.bpl")) {
                getLogger().info("Permission denied for " + sender.getName());
                sender.sendMessage(new TextComponent(ChatColor.RED + "You do not have permission to use this command."));
                // A denied sender gets only the red message and never sees the list.
                return;
            }
            // Отладочное сообщение
            getLogger().info("Permission granted for " + sender.getName());
            // Отправляем заголовок списка плагинов
            sender.sendMessage(new TextComponent(ChatColor.GOLD + "=== BungeeCord Plugins ==="));
            // Получаем все зарегистрированные Bungee плагины
            for (Plugin plugin : ProxyServer.getInstance().getPluginManager().getPlugins()) {
                // Each reply line reads, for example, "MyPlugin v1.0" in green.
                PluginDescription description = plugin.getDescription();
                // Отправляем информацию о каждом плагине
                sender.sendMessage(new TextComponent(ChatColor.GREEN + description.getName() + " v" + description.getVersion()));
            }
        }
    }
}

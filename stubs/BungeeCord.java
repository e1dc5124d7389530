// Stand-in for the BungeeCord proxy: loads the plugins of a folder and runs each input line as a command.
import static org.mockito.Mockito.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;
import java.util.logging.Logger;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyConfig;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.plugin.PluginManager;

/**
 * Unlike BungeeCord, no listener or network connection is started, and the console sender holds
 * only the permissions named in the arguments after the plugin folder.
 */
public class BungeeCord {

    public static void main(String[] args) throws Exception {
        ProxyServer proxy = mock(ProxyServer.class);
        when(proxy.getLogger()).thenReturn(Logger.getLogger("BungeeCord"));
        when(proxy.getConfig()).thenReturn(mock(ProxyConfig.class));
        PluginManager pluginManager = new PluginManager(proxy);
        when(proxy.getPluginManager()).thenReturn(pluginManager);
        ProxyServer.setInstance(proxy);
        pluginManager.detectPlugins(new File(args[0]));
        pluginManager.loadPlugins();
        pluginManager.enablePlugins();

        List<String> permissions = List.of(args).subList(1, args.length);
        CommandSender sender = mock(CommandSender.class);
        when(sender.getName()).thenReturn("CONSOLE");
        when(sender.hasPermission(anyString())).thenAnswer(call -> permissions.contains(call.getArgument(0)));
        doAnswer(call -> {
            System.out.println(call.<BaseComponent>getArgument(0).toLegacyText());
            return null;
        }).when(sender).sendMessage(any(BaseComponent.class));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            pluginManager.dispatchCommand(sender, line);
        }
    }
}

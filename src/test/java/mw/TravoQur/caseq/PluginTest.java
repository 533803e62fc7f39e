package mw.TravoQur.caseq;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.io.TempDir;

/**
 * Enables the plug-in on the stand-in server, as its start command does, with the data folder in a
 * fresh folder.
 */
abstract class PluginTest {

    @TempDir
    File plugins;
    Server server = new Server();

    void enable(String... lines) throws Exception {
        this.server.load(new File("target/classes"), this.plugins);
        for (String line : lines) {
            this.server.run(line);
        }
    }

    boolean printed(String line) {
        return this.server.log.contains(line);
    }

    YamlConfiguration boxYml() {
        return YamlConfiguration.loadConfiguration(new File(this.plugins, "mCase/box.yml"));
    }
}

/*
 * Stores each player's friend list as a small binary file named after the player's UUID in the
 * plugin's data folder. The file holds a 4-byte count followed by each UUID as two 8-byte longs,
 * most significant half first. Loading reads the same layout back in the same order, so the two
 * methods must change together.
 */
package org.example.craftopia.craftopiafriends;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PlayerDataFile {

    // Methode zum Speichern von Spielerdaten
    public static void savePlayerData(UUID playerUUID, List<UUID> friends, File dataFolder) {
        // Each save replaces the whole file; with two friends it is 4 + 2 × 16 = 36 bytes.
        File playerFile = new File(dataFolder, playerUUID.toString() + ".data");
        try (DataOutputStream dos = new DataOutputStream(new FileOutputStream(playerFile))) {
            // Speichern der Anzahl der Freunde
            dos.writeInt(friends.size());
            for (UUID friendUUID : friends) {
                dos.writeLong(friendUUID.getMostSignificantBits());
                dos.writeLong(friendUUID.getLeastSignificantBits());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Methode zum Laden von Spielerdaten
    public static List<UUID> loadPlayerData(UUID playerUUID, File dataFolder) {
        File playerFile = new File(dataFolder, playerUUID.toString() + ".data");
        List<UUID> friends = new ArrayList<>();
        if (!playerFile.exists()) {
            return friends; // Wenn die Datei nicht existiert, wird eine leere Liste zurückgegeben
        }

        try (DataInputStream dis = new DataInputStream(new FileInputStream(playerFile))) {
            int friendCount = dis.readInt();
            for (int i = 0; i < friendCount; i++) {
                long mostSignificantBits = dis.readLong();
                long leastSignificantBits = dis.readLong();
                UUID friendUUID = new UUID(mostSignificantBits, leastSignificantBits);
                friends.add(friendUUID);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return friends;
    }
}

package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.whisperer.SquireWhisperer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.CompletableFuture;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.client.plugins.squire.BankLoadouts;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;

@TaskDesc(name = "Withdrawing items")
public class WithdrawItems extends Task
{
    @Inject
    private SquireWhisperer whisperer;

    private int counter;

    private CompletableFuture<Boolean> pending = null;

    @Override
    public boolean execute()
    {
        if(!isDone())
        {
            return false;
        }

        var loadout = getLoadout();

        if(loadout == null)
        {
            Log.error(s[0]);
            return false;
        }

        Log.info(s[1], loadout.needsToBank());

        if(!loadout.needsToBank())
        {
            Task.setBanking(false);
            return false;
        }

        if(!BankLoadouts.withdrawWithRetries(loadout, 5))
        {
            Log.info(s[2]);
            sleep(5);
            return false;
        }

        return false;
    }

    private static String[] s;
    private static int[] c;

    static
    {
        initConstants();
        initStrings();
    }

    private static void initConstants()
    {
        c = new int[6];
        c[0] = 0;
        c[1] = 1;
        c[2] = 97 ^ 100;
        c[3] = "  ".length();
        c[4] = "   ".length();
        c[5] = 8;
    }


    private static void initStrings()
    {
        s = new String[c[4]];
        s[c[0]] = decryptDes("", "");
        s[c[1]] = decryptDes("", "");
        s[c[3]] = decryptDesNoKey("", "");
    }

    private static String decryptDes(String cipher, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), c[5]), "DES");
            Cipher cipher1 = Cipher.getInstance("DES");
            cipher1.init(c[3], secretKeySpec);
            return new String(cipher1.doFinal(Base64.getDecoder().decode(cipher.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception dontCare) {
            dontCare.printStackTrace();
            return null;
        }
    }

    private static String decryptDesNoKey(String cipher, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher1 = Cipher.getInstance("");
            cipher1.init(c[3], secretKeySpec);
            return new String(cipher1.doFinal(Base64.getDecoder().decode(cipher.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception dontCare) {
            dontCare.printStackTrace();
            return null;
        }
    }
}

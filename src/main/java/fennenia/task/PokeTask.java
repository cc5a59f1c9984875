package fennenia.task;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.Players;

@TaskDesc(name = "Poke", priority = 250, blocking = true)
public class PokeTask extends CombatTask {
	private static int[] intValues;
	private 
	static String[] stringValues;
	 // Base64-decodes the input, then XORs each char with the repeating key.
	 private static String decodeString(String stringToDecode, String key) {
	        stringToDecode = new String(Base64.getDecoder().decode(stringToDecode.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
	        StringBuilder stringBuilder = new StringBuilder();
	        char[] toCharArray = key.toCharArray();
	        int n = intValues[0];
	        char[] toCharArray2 = stringToDecode.toCharArray();
	        char[] array = toCharArray2;
	        int length = toCharArray2.length;
	        int n3 = intValues[0];
	        while (isLessThan(n3, length)) {
	            char c = array[n3];
	            int n4 = n++;
	            char value = (char)(c ^ toCharArray[n4 % toCharArray.length]);
	            stringBuilder.append(value);
	            ++n3;
	        }
	        return String.valueOf(stringBuilder);
	    }

	@Inject
	protected PokeTask(Client client, TaskContext ctx, SquireFenneniaConfig config) {
		super(client, ctx, config);
	}
	static {
	      initIntValues();
	      initStringValues();
	   }
	@Override
	public boolean execute() {
		NPC fennenia = context.getTarget(intValues[0] != 0);
		
		if (isNull(fennenia)) {
		    return intValues[0] != 0;
			
		}
		
		if (!canContinue()) {
			context.setFleeing(intValues[1] != 0);
			return intValues[0] != 0;
		}
		
		if (Players.getLocal().isMoving()) {
			return intValues[0] != 0;

		}
		
		fennenia.interact(stringValues[intValues[0]]);
		return intValues[1] != 0;
	}
	private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }
	private static void initIntValues() {
        intValues = new int[2];
        intValues[0] = (2 ^ 0x29) & ~(0x87 ^ 0xac);
        intValues[1] = " ".length();
    }
	
	private static void initStringValues() {
        stringValues = new String[intValues[1]];
        stringValues[intValues[0]] = decodeString("", "");
    }
	 private static boolean isNull(Object o) {
	        return o == null;
	    }
}

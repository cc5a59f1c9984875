package fennenia.task;

public class FightConstants
{
	public static final int OPTION_A = 32000;
	public static final int ATTACK_PROJECTILE = 1481;
	public static final int OPTION_C = 1483;
	public static final int OPTION_D = 7957;
	public static final int OPTION_E = 2;
	public static final int HOUSE_REGION = 8751;
	public static final int OPTION_G = 13130;
}

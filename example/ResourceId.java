import java.util.Arrays;

/**
 * Prints the value that R holds for each resource named as type/name,
 * e.g. layout/activity_main or styleable/ksad_RCFrameLayout.
 */
public class ResourceId {
    public static void main(String[] args) throws Exception {
        for (String arg : args) {
            String[] typeAndName = arg.split("/", 2);
            Object value = Class.forName("cn.alletia.nga.R$" + typeAndName[0])
                    .getField(typeAndName[1]).get(null);
            System.out.println(arg + " = "
                    + (value instanceof int[] ? Arrays.toString((int[]) value) : value));
        }
    }
}

/*
 * Uses reflection to check the generated R ids: every id's top byte is 0x7f, each nested type has
 * its own middle type byte, and low 16-bit entries don't repeat within a type. It also checks that
 * each ksad_RCFrameLayout index constant selects the matching attr id.
 */
package cn.alletia.nga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class RTest {

    @Test
    public void eachTypeHasItsOwnTypeByteAndDistinctEntries() throws Exception {
        Map<Integer, String> typeOfByte = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Skipped because its fields are arrays and indexes, not packed ids.
            if (type == R.styleable.class) {
                continue;
            }
            Set<Integer> entries = new HashSet<>();
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() != int.class || !Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                String where = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                // For 0x7f0b0012, id >>> 24 gives 0x7f.
                assertEquals(where + " package", 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The type's first id sets the byte the rest must share, here 0x0b.
                    typeByte = (id >> 16) & 0xff;
                    // put returns the previous owner of the byte, so non-null means two types
                    // collide.
                    String other = typeOfByte.put(typeByte, type.getSimpleName());
                    assertEquals(where + " shares its type byte with " + other, null, other);
                }
                assertEquals(where + " type byte", (int) typeByte, (id >> 16) & 0xff);
                assertTrue(where + " repeats an entry", entries.add(id & 0xffff));
            }
            assertTrue(type.getSimpleName() + " has no ids", typeByte != null);
        }
        // Expects thirteen types besides styleable.
        assertEquals(13, typeOfByte.size());
    }

    @Test
    public void rcFrameLayoutIndexesPickTheirAttrs() throws Exception {
        String prefix = "ksad_RCFrameLayout_";
        int indexes = 0;
        for (Field field : R.styleable.class.getFields()) {
            if (field.getName().startsWith(prefix)) {
                String attr = field.getName().substring(prefix.length());
                // The index constant named for an attr must point at that attr's id in the array.
                assertEquals(attr, R.attr.class.getField(attr).getInt(null),
                        R.styleable.ksad_RCFrameLayout[field.getInt(null)]);
                indexes++;
            }
        }
        assertEquals(R.styleable.ksad_RCFrameLayout.length, indexes);
    }
}

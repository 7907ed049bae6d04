/*
 * Checks that MapBitter turns a PNG into a sibling .bits file holding width, height and a BitSet
 * of land pixels, by drawing a tiny image, converting it and reading the serialized objects back.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.BitSet;

import javax.imageio.ImageIO;

import org.junit.Test;

public class MapBitterTest {

	@Test
	public void writesSizeAndLandBitsInRowOrder() throws Exception {
		BufferedImage image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
		int[] colours = { Color.WHITE.getRGB(), Color.BLACK.getRGB(), Color.BLUE.getRGB(),
				Color.BLUE.getRGB(), Color.WHITE.getRGB(), Color.BLACK.getRGB() };
		// Pixels fill row by row at index y*3+x, so the black pixels at (1,0) and (2,1) become
		// bits 1 and 5.
		image.setRGB(0, 0, 3, 2, colours, 0, 3);
		ImageIO.write(image, "png", new File("target/map.png"));

		new MapBitter().processImage("target/map.png");

		File bits = new File("target/map.bits");
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(bits))) {
			// Width and height are read as objects, so they are compared as boxed Integers, width
			// first.
			assertEquals(3, in.readObject());
			assertEquals(2, in.readObject());
			BitSet land = new BitSet();
			land.set(1);
			land.set(5);
			assertEquals(land, in.readObject());
		} finally {
			bits.delete();
		}
	}

}

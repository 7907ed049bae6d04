/*
 * Reads an image, sets a bit in a row-major BitSet for each pure-black (land) pixel, prints the
 * land and sea counts, and writes the width, height and BitSet as Java-serialized objects to a
 * file named after the input. main takes the image path from the first argument.
 */
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.BitSet;

import javax.imageio.ImageIO;

/** Builds a BitSet. 1 for land, 0 for sea. */
public class MapBitter {

	public static void main(String[] args) throws Exception{
		
		MapBitter bitter = new MapBitter();
		
		if(args.length == 0){
			System.out.println("You must pass the filename to a bitmap file to this program");
			System.exit(1);
		}
			
		System.out.println("I will do my best to process: "+args[0] + " for you");
		bitter.processImage(args[0]);

	}

	public void processImage(String fileName) throws IOException {
		BufferedImage image = ImageIO.read(new File(fileName));

		BitSet bitSet = new BitSet(image.getWidth() * image.getHeight());

		int landPixels = 0;
		int seaPixels = 0;

		int pixelIndex = 0;
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {

				// Only an exact match with opaque black counts as land; any other colour,
				// including near-black, is sea.
				if (image.getRGB(x, y) == Color.BLACK.getRGB()) {
					landPixels++;
					bitSet.set(pixelIndex);
				} else {
					seaPixels++;
				}
				// Bits follow row order, so pixel (x, y) maps to y * width + x; in a 4-wide image,
				// (1, 2) is bit 9.
				pixelIndex++;

			}
		}

		System.out.println("Land pixels:\t" + landPixels);
		System.out.println("Sea pixels:\t" + seaPixels);
		

        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		
		try {
				//Strip the extension and add .bits
				String actualFilename = fileName.substring(0, fileName.length() -3) + "bits";
			    FileOutputStream fos = new FileOutputStream(actualFilename);
			    ObjectOutputStream oos = new ObjectOutputStream(byteStream);
			    // A reader must read width, height, then the BitSet, in this order.
			    oos.writeObject(new Integer(image.getWidth()));
			    oos.writeObject(new Integer(image.getHeight()));
			    oos.writeObject(bitSet);
			    oos.flush();
			    
			    fos.write(byteStream.toByteArray());
		        oos.close();
		        
		        System.out.println("Map successfully save to: " + actualFilename);
	        
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}

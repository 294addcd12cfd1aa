package de.javagl.simplemesh.ui;

import static org.junit.Assert.assertEquals;

import de.javagl.simplemesh.MeshPrimitives;
import de.javagl.simplemesh.Vertex;
import de.javagl.simplemesh.impl.DefaultMeshPrimitives;
import de.javagl.simplemesh.impl.DefaultVertex;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/**
 * Tests for {@link GeometryView}, painted off screen
 */
public class GeometryViewTest
{
    /**
     * The RGB value of the vertices
     */
    private static final int BLUE = Color.BLUE.getRGB();

    /**
     * The view, 250x250 pixels, showing a square with x and z from 1 to 3
     */
    private GeometryView view;

    /**
     * Creates the view
     */
    @Before
    public void setUp()
    {
        MeshPrimitives p = new DefaultMeshPrimitives(
            new float[] { 1,0,1, 3,0,1, 3,0,3, 1,0,3 }, 3,
            new int[] { 0,1,2, 0,2,3 });
        view = new GeometryView();
        // paint() uses an image of the same 250x250 size, so pixel positions match view positions.
        view.setSize(250, 250);
        view.addFaces(p.getFaces(), Color.GREEN);
        view.addEdges(p.getEdges(), Color.LIGHT_GRAY);
        // The vertices are added last, and the assertions expect their color at the corners, where
        // edges and faces also lie.
        view.addVertices(p.getVertices(), Color.BLUE);
    }

    /**
     * Paints the view into an image
     * 
     * @return The image
     */
    private BufferedImage paint()
    {
        BufferedImage image = 
            new BufferedImage(250, 250, BufferedImage.TYPE_INT_RGB);
        view.paint(image.createGraphics());
        return image;
    }

    /**
     * The bounds of the mesh fill the view, less the margins
     */
    @Test
    public void testFit()
    {
        BufferedImage image = paint();
        // With 50 pixel margins, x and z from 1 to 3 map to 50 to 200: the corner (1, 1) is at
        // (50, 50) and (3, 3) is at (200, 200).
        assertEquals(BLUE, image.getRGB(50, 50));
        assertEquals(BLUE, image.getRGB(200, 200));
        assertEquals(BLUE, image.getRGB(200, 50));
    }

    /**
     * A drag moves the drawing by the mouse step, and a wheel notch scales
     * it by 5 percent
     */
    @Test
    public void testInteraction()
    {
        // The press at (100, 100) is the start point of the drag.
        view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED,
            0, 0, 100, 100, 1, false, MouseEvent.BUTTON1));
        view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_DRAGGED,
            0, MouseEvent.BUTTON1_DOWN_MASK, 110, 120, 1, false));
        // The drag by (10, 20) moves the corner at (50, 50) to (60, 70).
        assertEquals(BLUE, paint().getRGB(60, 70));

        // Dragging back to (100, 100) undoes the move before the wheel step.
        view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_DRAGGED,
            0, MouseEvent.BUTTON1_DOWN_MASK, 100, 100, 1, false));
        view.dispatchEvent(new MouseWheelEvent(view, MouseEvent.MOUSE_WHEEL,
            0, 0, 100, 100, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, 1));
        // The maximum at (200, 200), scaled by 1.05
        assertEquals(BLUE, paint().getRGB(210, 210));
    }

    /**
     * Vertices on a line along x, all with z = 1, are drawn on the top
     * margin
     */
    @Test
    public void testFitLine()
    {
        view = new GeometryView();
        view.setSize(250, 250);
        // Both vertices have z = 1, so the z range is zero; the fit must still place them on the
        // top margin, with x from 0 to 2 mapped to 50 to 200.
        view.addVertices(Arrays.<Vertex>asList(
            new DefaultVertex(0, 0, 0, 1), new DefaultVertex(1, 2, 0, 1)),
            Color.BLUE);
        BufferedImage image = paint();
        assertEquals(BLUE, image.getRGB(50, 50));
        assertEquals(BLUE, image.getRGB(200, 50));
    }
}

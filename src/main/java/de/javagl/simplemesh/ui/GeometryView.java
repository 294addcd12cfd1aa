/*
 * Draws mesh vertices, edges and triangle faces as a 2D picture in a Swing panel, placing each
 * vertex by its x and z coordinates. Each add call wraps an Iterable and a color in a rendering
 * object, appends it to the draw list and recomputes a bounding box. From that box a scale and
 * offset are derived that fit all elements into the panel with a 50 pixel margin. paintComponent
 * applies the mouse-wheel zoom and drag offset to the graphics, then lets each rendering draw
 * itself in the order it was added. The static show methods build the window on the Swing event
 * thread.
 */
package de.javagl.simplemesh.ui;

import de.javagl.simplemesh.Edge;
import de.javagl.simplemesh.Face;
import de.javagl.simplemesh.MeshPrimitives;
import de.javagl.simplemesh.Vertex;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A class for simple 2D visualization of some vertices, edges
 * and faces.
 * 
 */
public class GeometryView extends JPanel
{
    /**
     * The serial version UID 
     */
    private static final long serialVersionUID = -4436967134583135626L;

    /**
     * Show the given mesh primitives in a window with the given title,
     * highlighting the given optional edges
     * 
     * @param title The window title
     * @param meshPrimitives The mesh primitives
     * @param additionalEdges Optional edges that should be highlighted
     */
    public static void show(
        final String title, 
        final MeshPrimitives meshPrimitives,
        final List<Edge> additionalEdges)
    {
        // The frame is created and filled on the event dispatch thread, so this method returns
        // before the window appears.
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                JFrame frame = new JFrame(title);
                // Each add below fits the bounds to the panel's current size, which is zero until
                // the frame lays it out; the resize listener refits once the window is shown.
                GeometryView panel = new GeometryView();
                // The highlighted edges are added first, so they are drawn first and are painted
                // over where they coincide with the gray mesh edges; the vertices, added last, end
                // up on top.
                if (additionalEdges != null)
                {
                    panel.addEdges(additionalEdges, new Color(192,192,255));
                }
                panel.addEdges(meshPrimitives.getEdges(), Color.LIGHT_GRAY);
                panel.addVertices(meshPrimitives.getVertices(), Color.BLUE);
                
                frame.getContentPane().add(panel);
                frame.setSize(1030, 1030);
                frame.setLocationRelativeTo(null);
                frame.setVisible(true);
            }
        });

    }
    
    /**
     * Show the given GeometryView panel in a window with the given title
     * 
     * @param title The window title
     * @param panel The GeometryView panel
     */
    public static void show(
        final String title, 
        final GeometryView panel)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                JFrame frame = new JFrame(title);
                frame.getContentPane().add(panel);
                frame.setSize(1030, 1030);
                frame.setLocationRelativeTo(null);
                frame.setVisible(true);
            }
        });
        
    }
    
    /**
     * This is an inner, non-static class so render can read the view's current scaling; the offset
     * is applied by the translation set in paintComponent.
     */
    class VertexRendering implements Rendering
    {
        Iterable<Vertex> vertices;
        Color color;
        public VertexRendering(
            Iterable<Vertex> vertices, 
            Color color)
        {
            this.vertices = vertices;
            this.color = color;
        }
        @Override
        public void render(Graphics2D g)
        {
            g.setColor(color);
            for (Vertex vertex : vertices)
            {
                // The z coordinate serves as the vertical axis and y is ignored, so the view looks
                // onto the x-z plane.
                int x = (int)(vertex.getX() * currentScalingX);
                int y = (int)(vertex.getZ() * currentScalingY);
                // A 4 by 4 oval shifted by 2 centers the dot on the point; because it is drawn
                // after the zoom scale, the dot grows with zooming as well.
                g.fillOval(x-2,y-2,4,4);
            }            
        }
    }

    class EdgeRendering implements Rendering
    {
        Iterable<Edge> edges;
        Color color;
        public EdgeRendering(
            Iterable<Edge> edges, 
            Color color)
        {
            this.edges = edges;
            this.color = color;
        }
        @Override
        public void render(Graphics2D g)
        {
            g.setColor(color);
            for (Edge edge : edges)
            {
                Vertex v0 = edge.getVertex(0);
                Vertex v1 = edge.getVertex(1);
                int x0 = (int)(v0.getX() * currentScalingX);
                int y0 = (int)(v0.getZ() * currentScalingY);
                int x1 = (int)(v1.getX() * currentScalingX);
                int y1 = (int)(v1.getZ() * currentScalingY);
                g.drawLine(x0,y0,x1,y1);
            }            
        }
    }
    
    class FaceRendering implements Rendering
    {
        Iterable<Face> faces;
        Color color;
        public FaceRendering(
            Iterable<Face> faces, 
            Color color)
        {
            this.faces = faces;
            this.color = color;
        }
        @Override
        public void render(Graphics2D g)
        {
            g.setColor(color);
            for (Face face : faces)
            {
                // Only the first three vertices are read, so each face is outlined as a triangle
                // whatever getNumVertices returns.
                Vertex v0 = face.getVertex(0);
                Vertex v1 = face.getVertex(1);
                Vertex v2 = face.getVertex(2);
                int x0 = (int)(v0.getX() * currentScalingX);
                int y0 = (int)(v0.getZ() * currentScalingY);
                int x1 = (int)(v1.getX() * currentScalingX);
                int y1 = (int)(v1.getZ() * currentScalingY);
                int x2 = (int)(v2.getX() * currentScalingX);
                int y2 = (int)(v2.getZ() * currentScalingY);
                g.drawLine(x0,y0,x1,y1);
                g.drawLine(x1,y1,x2,y2);
                g.drawLine(x2,y2,x0,y0);
            }            
        }
    }
    
    
    /**
     * Zoom factor, changed by the mouse wheel and applied as a graphics scale about the panel's
     * top left corner.
     */
    double currentZooming = 1.0;
    /**
     * Accumulated drag distance in pixels; because the translation follows the scale in
     * paintComponent, it is multiplied by the zoom on screen.
     */
    double currentMovingX = 0.0;
    double currentMovingY = 0.0;
    
    /**
     * Model-to-pixel factors and pixel offsets, derived by updateBounds from the bounding box and
     * the panel size.
     */
    double currentScalingX = 1.0;
    double currentScalingY = 1.0;
    
    double currentOffsetX = 0.0;
    double currentOffsetY = 0.0;
    
    /**
     * All renderings in draw order; the typed lists hold the same objects so that updateBounds can
     * reach their elements.
     */
    private List<Rendering> renderings;
    private List<VertexRendering> vertexRenderings;
    private List<EdgeRendering> edgeRenderings;
    private List<FaceRendering> faceRenderings;
    
    /**
     * Bounding box of all rendered points in x and z model coordinates, rebuilt on every
     * updateBounds.
     */
    private Point2D min;
    private Point2D max;
    
    public GeometryView()
    {
        this.renderings = new ArrayList<Rendering>();
        this.vertexRenderings = new ArrayList<VertexRendering>();
        this.edgeRenderings = new ArrayList<EdgeRendering>();
        this.faceRenderings = new ArrayList<FaceRendering>();
        
        // Keeps the fit to the panel after every resize, including the first layout when the
        // window is shown.
        addComponentListener(new ComponentAdapter()
        {
            @Override
            public void componentResized(ComponentEvent e)
            {
                updateBounds();
            }
        });

        // Last seen mouse position, shared by the listeners below; every event updates it, so a
        // drag step measures only the motion since the previous event.
        final Point previousMousePosition = new Point();
        addMouseListener(new MouseListener()
        {
            @Override
            public void mouseClicked(MouseEvent e)
            {
                previousMousePosition.setLocation(e.getPoint());
            }            
            @Override
            public void mouseEntered(MouseEvent e)
            {
                previousMousePosition.setLocation(e.getPoint());
            }
            @Override
            public void mouseExited(MouseEvent e)
            {
                previousMousePosition.setLocation(e.getPoint());
            }
            @Override
            public void mousePressed(MouseEvent e)
            {
                previousMousePosition.setLocation(e.getPoint());
            }
            @Override
            public void mouseReleased(MouseEvent e)
            {
                previousMousePosition.setLocation(e.getPoint());
            }
            
        });
        
        addMouseMotionListener(new MouseMotionListener()
        {
            @Override
            public void mouseMoved(MouseEvent e)
            {
                previousMousePosition.setLocation(e.getPoint());
            }            
            @Override
            public void mouseDragged(MouseEvent e)
            {
                // Dragging from (100,100) to (110,95) adds 10 to the horizontal and -5 to the
                // vertical moving offset.
                int dx = e.getX() - previousMousePosition.x;
                int dy = e.getY() - previousMousePosition.y;
                currentMovingX += dx; 
                currentMovingY += dy;
                previousMousePosition.setLocation(e.getPoint());
                repaint();
            }
        });
        
        addMouseWheelListener(new MouseWheelListener()
        {
            @Override
            public void mouseWheelMoved(MouseWheelEvent e)
            {
                // A wheel rotation of +1 multiplies the zoom by 1.05 and one of -1 by 0.95, so one
                // step in and one out leave 0.9975 rather than 1.
                currentZooming *= 1.0f + e.getWheelRotation() * 0.05f;
                repaint();
            }
        });
        
    }
    
    /**
     * Grows the box to contain the vertex's x and z; min and max must already be set, as
     * updateBounds does before calling this.
     */
    private void updateMinMax(Vertex vertex)
    {
        double minX = Math.min(min.getX(), vertex.getX());
        double minY = Math.min(min.getY(), vertex.getZ());
        min.setLocation(minX, minY);

        double maxX = Math.max(max.getX(), vertex.getX());
        double maxY = Math.max(max.getY(), vertex.getZ());
        max.setLocation(maxX, maxY);
    }
    
    private void updateBounds()
    {
        // With nothing to draw, a default box from -1 to 1 is used.
        if (renderings.size() == 0)
        {
            min = new Point2D.Float(-1,-1);
            max = new Point2D.Float(+1,+1);
            return;
        }
        
        // Starting from inverted extremes lets the first point set both corners.
        min = new Point2D.Float(+Float.MAX_VALUE, +Float.MAX_VALUE);
        max = new Point2D.Float(-Float.MAX_VALUE, -Float.MAX_VALUE);

        for (VertexRendering vertexRendering : vertexRenderings)
        {
            for (Vertex vertex : vertexRendering.vertices)
            {
                updateMinMax(vertex);
            }
        }
        // Edge and face endpoints count too, so elements added without their vertices still fit
        // into the view.
        for (EdgeRendering edgeRendering : edgeRenderings)
        {
            for (Edge edge : edgeRendering.edges)
            {
                updateMinMax(edge.getVertex(0));
                updateMinMax(edge.getVertex(1));
            }
        }
        for (FaceRendering faceRendering : faceRenderings)
        {
            for (Face face : faceRendering.faces)
            {
                updateMinMax(face.getVertex(0));
                updateMinMax(face.getVertex(1));
                updateMinMax(face.getVertex(2));
            }
        }
        
        double offsetX = 50;
        double offsetY = 50;
        
        double dx = max.getX() - min.getX();
        double dy = max.getY() - min.getY();
        
        // Usable drawing size after a 50 pixel margin on each side.
        double w = getWidth()  - offsetX*2;
        double h = getHeight() - offsetY*2;
        
        // If all points share an x or z value, an extent of 2 is used, as in the default box, so
        // the scaling stays finite.
        currentScalingX = w/(dx > 0 ? dx : 2);
        currentScalingY = h/(dy > 0 ? dy : 2);
        
        
        // The minimum lands on the margin: for a 1030 pixel wide view with x from 0 to 2, w is
        // 930, scaling 465 and offset 50.
        currentOffsetX = -min.getX() * currentScalingX + offsetX;
        currentOffsetY = -min.getY() * currentScalingY + offsetY;
        
        repaint();
    }
    
    /**
     * The Iterable is stored, not copied, and iterated on every repaint and bounds update, so
     * later coordinate changes show on the next repaint, while the fit changes only on the next
     * add or resize.
     */
    public void addVertices(
        Iterable<Vertex> vertices, 
        Color color)
    {
        VertexRendering rendering = new VertexRendering(vertices, color);
        vertexRenderings.add(rendering);
        renderings.add(rendering);
        updateBounds();
    }

    public void addEdges(
        Iterable<Edge> edges, 
        Color color)
    {
        EdgeRendering rendering = new EdgeRendering(edges, color);
        edgeRenderings.add(rendering);
        renderings.add(rendering);
        updateBounds();
    }
        
    public void addFaces(
        Iterable<Face> faces, 
        Color color)
    {
        FaceRendering rendering = new FaceRendering(faces, color);
        faceRenderings.add(rendering);
        renderings.add(rendering);
        updateBounds();
    }
    
    
    /**
     * A model x maps to pixel zoom * (x * scalingX + offsetX + movingX); with zoom 2, scaling 465,
     * offset 50 and no drag, x = 1 lands at 1030.
     */
    @Override
    public void paintComponent(Graphics gr)
    {
        super.paintComponent(gr);
        
        Graphics2D g = (Graphics2D) gr;
        g.setColor(Color.WHITE);
        // The panel is cleared before the transform is set, so the white background covers it
        // regardless of zoom or drag.
        g.fillRect(0, 0, getWidth(), getHeight());
        
        g.scale(currentZooming, currentZooming);
        g.translate(
            currentOffsetX + currentMovingX, 
            currentOffsetY + currentMovingY);
        
        // Renderings draw in insertion order, so later additions cover earlier ones.
        for (Rendering rendering : renderings)
        {
            rendering.render(g);
        }
    }
    
    /**
     * Drawing callback shared by the three rendering kinds, called with graphics that are already
     * scaled and translated.
     */
    interface Rendering
    {
        void render(Graphics2D g);
    }
 
}

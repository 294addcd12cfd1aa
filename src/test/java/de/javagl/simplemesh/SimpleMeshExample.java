package de.javagl.simplemesh;

import de.javagl.simplemesh.impl.DefaultMesh;
import de.javagl.simplemesh.impl.DefaultMeshPrimitives;
import de.javagl.simplemesh.ui.GeometryView;
import de.javagl.simplemesh.utils.Adjacency;
import de.javagl.simplemesh.utils.Area;
import de.javagl.simplemesh.utils.Smooth;

import java.util.Arrays;

/**
 * A short example: builds a small triangle grid, queries it, smooths it 
 * and shows it
 */
public class SimpleMeshExample
{
    /**
     * The entry point of the example
     * 
     * @param args Not used
     */
    public static void main(String[] args)
    {
        // A grid of n x n vertices, with x and z from 0 to n-1
        int n = 4;
        // Three floats per vertex; y is never set, so it stays 0 and the grid lies in the x-z
        // plane.
        float vertices[] = new float[n * n * 3];
        // Each of the (n-1)*(n-1) cells gives two triangles of three indices: 9 cells and 54 ints
        // for n = 4.
        int triangles[] = new int[(n - 1) * (n - 1) * 6];
        int t = 0;
        for (int z = 0; z < n; z++)
        {
            for (int x = 0; x < n; x++)
            {
                int i = z * n + x;
                vertices[i * 3 + 0] = x;
                vertices[i * 3 + 2] = z;
                // Only vertices off the last row and column start a cell, so i + n + 1 stays
                // inside the grid.
                if (x < n - 1 && z < n - 1)
                {
                    // The cell is split along its diagonal i to i+n+1. Example for i = 0: the
                    // triangles 0,1,5 and 0,5,4.
                    int[] quad = { i, i + 1, i + n + 1, i, i + n + 1, i + n };
                    System.arraycopy(quad, 0, triangles, t, 6);
                    t += 6;
                }
            }
        }
        // Move one inner vertex off the grid, so that smoothing moves it back
        int inner = n + 1;
        // Index n+1 is the grid point (1, 1), which is not on the border for n = 4, so smoothing
        // moves it.
        vertices[inner * 3 + 0] = 1.4f;
        vertices[inner * 3 + 2] = 0.7f;
        
        MeshPrimitives primitives = 
            new DefaultMeshPrimitives(vertices, 3, triangles);
        Mesh mesh = new DefaultMesh(primitives);
        Vertex vertex = mesh.getVertices().get(inner);
        System.out.println("Primitives: " + primitives);
        System.out.println(
            "1-ring of " + vertex + ": " + mesh.getVertices(vertex));
        System.out.println("Vertex areas: " + 
            Arrays.toString(Area.computeVertexAreas(primitives)));
        
        Smooth.smooth(mesh, 10);
        System.out.println("Smoothed: " + vertex);
        
        // get(0) needs the vertex to have at least one edge.
        Edge edge = mesh.getEdges(vertex).get(0);
        GeometryView.show("SimpleMeshExample", primitives, 
            Adjacency.findAdjacent(mesh.getEdges(), edge));
    }
}

/*
 * Exercises the default write method of IExcelExportService through an exporter whose assemble
 * does nothing, filling a row of "{name}", "{amount}" and a plain cell from a map. The cases cover
 * a placeholder replaced by the map's value as text, plain and numeric cells left alone, a null
 * value written as an empty string, and an item that is not a Map refused with code 800100.
 */
package cn.quanoto.udload.excel;

import cn.quanoto.commons.exception.BusinessException;

import java.util.HashMap;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class IExcelExportServiceTest {

    private final IExcelExportService service = (outputStream, t, params) -> { };

    /**
     * Each call builds a new workbook, so the tests share no cells.
     */
    private static XSSFRow templateRow() {
        XSSFRow row = new XSSFWorkbook().createSheet().createRow(0);
        row.createCell(0).setCellValue("{name}");
        row.createCell(1).setCellValue("{amount}");
        row.createCell(2).setCellValue("plain");
        return row;
    }

    @Test
    void writeFillsPlaceholders() {
        XSSFRow row = templateRow();
        service.write(row, Map.of("name", "Ann", "amount", 3));
        assertEquals("Ann", row.getCell(0).getStringCellValue());
        // The integer 3 comes back as the string "3", so a placeholder is replaced by text, not by
        // a number.
        assertEquals("3", row.getCell(1).getStringCellValue());
        assertEquals("plain", row.getCell(2).getStringCellValue());
    }

    @Test
    void writeKeepsNumberCellsAndTakesNullValueAsEmpty() {
        XSSFRow row = templateRow();
        row.createCell(3).setCellValue(7);
        Map<String, Object> item = new HashMap<>();
        item.put("name", null);
        service.write(row, item);
        assertEquals("", row.getCell(0).getStringCellValue());
        assertEquals(7, row.getCell(3).getNumericCellValue());
    }

    @Test
    void writeRefusesItemThatIsNoMap() {
        assertEquals("800100", assertThrows(BusinessException.class, () -> service.write(templateRow(), "x")).getCode());
    }
}
